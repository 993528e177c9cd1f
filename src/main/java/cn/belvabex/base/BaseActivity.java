/*
 * Abstract activity base whose onCreate first registers the activity on the ActivityStack, then
 * sets the subclass's layout through the action-bar frame, then binds ButterKnife views. Binding
 * must follow setContentView, or the views are not found. The getters reach API, database, JSON
 * and session services kept on the App application object, so the application must be an App.
 */
package cn.belvabex.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.belvabex.App;
import cn.belvabex.activity.LoginActivity;
import cn.belvabex.api.ApiRequests;
import cn.belvabex.api.DbManager;
import cn.belvabex.api.JsonParser;
import cn.belvabex.api.SessionPrefs;
import cn.belvabex.util.ActivityStack;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseActivity extends SuperBaseActivity {

    public void loadImage(ImageView view, String url) {
        // Null, empty and whitespace-only URLs are skipped, so the view keeps whatever image it
        // already shows.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) {
            ImageLoader.getInstance().displayImage(url, view);
        }

    }

    public void startActivityOf(Class activityClass) {
        this.startActivity(new Intent(this, activityClass));
    }

    public ApiRequests getApiRequests() {
        return ((App) this.getApplication()).getApiRepository();
    }

    public DbManager getDbManager() {
        return ((App) this.getApplication()).getDbManager();
    }

    public JsonParser getJsonParser() {
        return ((App) this.getApplication()).getJsonParser();
    }

    public SessionPrefs getSessionPrefs() {
        return ((App) this.getApplication()).getSessionPrefs();
    }

    public abstract int getLayoutId();

    public void startLoginActivity() {
        // Because it starts for a result with request code 200, the login outcome returns to this
        // activity's onActivityResult.
        this.startActivityForResult(new Intent(this, LoginActivity.class), 200);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is pushed before its layout is set, so it is on the stack even if the
        // layout inflation fails.
        ActivityStack.getInstance().pushActivity(this);
        this.setContentView(getLayoutId());
        ButterKnife.bind(this);
    }
}
