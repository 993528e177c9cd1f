/*
 * Fragment base offering the same image loading and App service getters as BaseActivity, and
 * keeping its host as a BaseActivity. activity is set in onAttach and again in onCreate, then
 * cleared in onDestroy, so it is null after destroy. The service getters go through getActivity()
 * and need the fragment to still be attached.
 */
package cn.belvabex.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.belvabex.App;
import cn.belvabex.api.ApiRequests;
import cn.belvabex.api.DbManager;
import cn.belvabex.api.JsonParser;
import cn.belvabex.api.SessionPrefs;

import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseFragment extends Fragment {
    public BaseActivity activity;

    public ApiRequests getApiRequests() {
        return ((App) this.getActivity().getApplication()).getApiRepository();
    }

    public void loadImage(ImageView view, String url) {
        // Blank or whitespace-only URLs are ignored and the image is left unchanged.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) {
            ImageLoader.getInstance().displayImage(url, view);
        }

    }

    public DbManager getDbManager() {
        return ((App) this.getActivity().getApplication()).getDbManager();
    }

    public JsonParser getJsonParser() {
        return ((App) this.getActivity().getApplication()).getJsonParser();
    }

    public SessionPrefs getSessionPrefs() {
        return ((App) this.getActivity().getApplication()).getSessionPrefs();
    }

    public void onAttach(Activity attachedActivity) {
        super.onAttach(attachedActivity);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        this.activity = (BaseActivity) attachedActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set again from getActivity() so the field is filled even on paths that skip this
        // onAttach overload.
        this.activity = (BaseActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the fragment holds no host reference after it is destroyed.
        this.activity = null;
    }
}
