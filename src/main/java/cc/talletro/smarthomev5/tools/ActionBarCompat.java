/*
 * Builds a custom title bar from the action_bar layout and hands its root view out through
 * getCustomView for the screen to place. The constructor looks up the five child views, wires one
 * click handler to both left-hand views and another to both right-hand views, then calls reset so
 * every bar starts hidden-free with only an empty title showing. The setters then switch each
 * child's visibility and text on their own, while the two listener fields decide at click time
 * what a tap does.
 */
package cc.talletro.smarthomev5.tools;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;

/**
 * The title bar over every screen: a back icon with its text on the left, the title, and a menu
 * icon or text on the right.
 */
public class ActionBarCompat {

    public interface OnRightMenuClickListener {
        void onClick(View v);
    }

    public interface OnLeftIconClickListener {
        void onClick(View v);
    }

    /**
     * Kept so the left-hand handler can fall back to onBackPressed when no left listener is set.
     */
    private final Activity activity;
    /**
     * Inflated here and owned by this object; callers add it to their own layout.
     */
    private final View customView;
    private final ImageView iconView;
    private final TextView iconTextView;
    private final TextView titleView;
    private final ImageView rightIconView;
    private final TextView rightTextView;
    /**
     * Read at tap time, so a listener set after construction still takes effect; reset sets it
     * back to null.
     */
    private OnRightMenuClickListener rightMenuClickListener;
    private OnLeftIconClickListener leftIconClickListener;

    public ActionBarCompat(Activity activity) {
        this.activity = activity;
        // Inflated with no parent, so the screen that adds the view supplies the layout
        // parameters.
        customView = activity.getLayoutInflater().inflate(R.layout.action_bar, null);
        iconView = (ImageView) customView.findViewById(R.id.action_bar_icon);
        iconTextView = (TextView) customView.findViewById(R.id.action_bar_icon_text);
        titleView = (TextView) customView.findViewById(R.id.action_bar_title);
        rightIconView = (ImageView) customView.findViewById(R.id.action_bar_right_icon);
        rightTextView = (TextView) customView.findViewById(R.id.action_bar_right_text);
        // Without a left listener a tap on the back icon or its text acts as the system back key.
        View.OnClickListener leftClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftIconClickListener != null) {
                    leftIconClickListener.onClick(v);
                } else {
                    ActionBarCompat.this.activity.onBackPressed();
                }
            }
        };
        // With no right listener, taps on the right icon or text do nothing.
        View.OnClickListener rightClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightMenuClickListener != null) {
                    rightMenuClickListener.onClick(v);
                }
            }
        };
        iconView.setOnClickListener(leftClick);
        iconTextView.setOnClickListener(leftClick);
        rightIconView.setOnClickListener(rightClick);
        rightTextView.setOnClickListener(rightClick);
        // Puts the new bar into the same state a later reset would, so the constructor and reset
        // agree.
        reset();
    }

    /** Back to a bare bar: no back icon, title or menu. */
    public void reset() {
        show();
        setDisplayHomeAsUpEnabled(false);
        setDisplayShowTitleEnabled(true);
        setDisplayShowMenuEnabled(false);
        setDisplayShowMenuTextEnabled(false);
        setTitle("");
        setIconText("");
        setRightIconText("");
        // Both listeners are cleared too, so a reused bar goes back to onBackPressed on the left
        // and to no action on the right.
        rightMenuClickListener = null;
        leftIconClickListener = null;
    }

    public View getCustomView() {
        return customView;
    }

    public void show() {
        customView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        customView.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the back icon and its text together; the two single setters below change them
     * one at a time.
     */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        setDisplayIconEnabled(enabled);
        setDisplayIconTextEnabled(enabled);
    }

    public void setDisplayIconEnabled(boolean enabled) {
        iconView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setDisplayIconTextEnabled(boolean enabled) {
        iconTextView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setDisplayShowTitleEnabled(boolean enabled) {
        titleView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setDisplayShowMenuEnabled(boolean enabled) {
        rightIconView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setDisplayShowMenuTextEnabled(boolean enabled) {
        rightTextView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    public void setIconText(CharSequence text) {
        iconTextView.setText(text);
    }

    public void setIconText(int textId) {
        iconTextView.setText(textId);
    }

    public void setRightIconText(CharSequence text) {
        rightTextView.setText(text);
    }

    public void setRightIconText(int textId) {
        rightTextView.setText(textId);
    }

    /**
     * Showing the icon is part of setting it, but the right text view keeps whatever visibility it
     * had.
     */
    public void setRightIcon(int iconId) {
        rightIconView.setImageResource(iconId);
        setDisplayShowMenuEnabled(true);
    }

    public void setRightMenuClickListener(OnRightMenuClickListener listener) {
        rightMenuClickListener = listener;
    }

    public void setLeftIconClickListener(OnLeftIconClickListener listener) {
        leftIconClickListener = listener;
    }
}
