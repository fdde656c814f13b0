/*
 * Stand-in for the gateway SDK's task executor (the SDK is not served by any registry): runs the
 * work one piece at a time on a background thread; a Task's result comes back on the main thread.
 */
package cc.talletro.ihome.wan.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Work whose result is handed to onPostExecute on the main thread. */
    public abstract static class Task<Progress, Params, Result> {
        protected abstract Result doInBackground(Params... params);

        protected void onPostExecute(Result result) {
        }
    }

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public <Params, Result> void execute(final Task<?, Params, Result> task) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // no params: an empty Object[] would not pass for the task's own Params[]
                final Result result = task.doInBackground((Params[]) null);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onPostExecute(result);
                    }
                });
            }
        });
    }
}
