package cc.talletro.smarthomev5.fragment.home;

/**
 * The home screen's state: whether the app is switching to another gateway.
 */
public class HomeDataManager {
    private static final HomeDataManager instance = new HomeDataManager();
    private boolean switchingGateway;

    public static HomeDataManager getInstance() {
        return instance;
    }

    public boolean isSwitchingGateway() {
        return switchingGateway;
    }

    public void setSwitchingGateway(boolean switchingGateway) {
        this.switchingGateway = switchingGateway;
    }
}
