/*
 * Keeps one lazily created, process-wide stack of open activities, which callers push as they
 * start, so that all of them can be finished at once and the process ended.
 */
package cn.belvabex.util;

import cn.belvabex.base.BaseActivity;

import java.util.Stack;

public class ActivityStack {

    static ActivityStack instance;
    static Stack<BaseActivity> activities;

    private ActivityStack() {
        activities = new Stack<BaseActivity>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(BaseActivity act) {
        activities.add(act);
    }

    public void finishAllActivities() {
        int size = activities.size();
        // 倒序遍历，finishActivity 会从栈中移除元素
        for (int i = size - 1; i >= 0; i--) {
            finishActivity(activities.get(i));
        }
        // Activities that were already finishing were skipped above and are still in the stack, so
        // the stack is emptied here.
        activities.clear();
    }

    public void finishActivity(BaseActivity act) {
        if (act != null) {
            // An activity that is already finishing is neither removed from the stack nor finished
            // again.
            if (!act.isFinishing()) {
                activities.remove(act);
                act.finish();
            }
        }
    }

    public void exitApp() {
        try {
            finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
        }
    }
}
