/*
 * Creates the app-wide services once in onCreate and hands them out through getters and the static
 * instance: a greenDAO session wrapped by DbManager, the JSON parser, session preferences, a
 * Retrofit ApiService behind ApiRequests, and the image loader. The database must exist before
 * loadKinds runs, because loadKinds seeds the Kind table from a bundled asset on the first start.
 */
package cn.belvabex;

import android.app.Application;

import cn.belvabex.api.ApiRequests;
import cn.belvabex.api.ApiService;
import cn.belvabex.api.DbManager;
import cn.belvabex.api.JsonParser;
import cn.belvabex.api.SessionPrefs;
import cn.belvabex.database.DaoMaster;
import cn.belvabex.database.Kind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import retrofit.RestAdapter;

/**
 * The Application: builds the app's services once and hands them out.
 */
public class App extends Application {

    /**
     * Assigned at the start of onCreate; getInstance returns null before then.
     */
    private static App instance;

    private ApiRequests apiRequests;
    private DbManager dbManager;
    private JsonParser jsonParser;
    private SessionPrefs sessionPrefs;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // One writable database and one DAO session are opened here and shared by every DbManager
        // user.
        dbManager = new DbManager(new DaoMaster(new DaoMaster.DevOpenHelper(this, "belvabex.db")
                .getWritableDatabase()).newSession());
        jsonParser = new JsonParser(this);
        sessionPrefs = new SessionPrefs(this);
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(getString(R.string.server_url)).build();
        apiRequests = new ApiRequests(restAdapter.create(ApiService.class));
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        loadKinds();
    }

    /**
     * Fills the local Kind table from assets/kinds.json when it is empty.
     */
    public void loadKinds() {
        // Any existing Kind row skips seeding, so kinds.json is read only while the table is
        // empty.
        if (!dbManager.loadAllKinds().isEmpty()) {
            return;
        }
        try (Reader reader = new InputStreamReader(getAssets().open("kinds.json"), "UTF-8")) {
            List<Kind> kinds = new Gson().fromJson(reader, new TypeToken<List<Kind>>() {}.getType());
            dbManager.insertKinds(kinds);
        } catch (IOException e) {
            // A missing or unreadable asset stops startup rather than leaving the Kind table
            // empty.
            throw new IllegalStateException("kinds.json", e);
        }
    }

    public ApiRequests getApiRepository() {
        return apiRequests;
    }

    public DbManager getDbManager() {
        return dbManager;
    }

    public JsonParser getJsonParser() {
        return jsonParser;
    }

    public SessionPrefs getSessionPrefs() {
        return sessionPrefs;
    }
}
