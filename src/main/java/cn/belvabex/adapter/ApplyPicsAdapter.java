/*
 * Displays a list of picture paths in a RecyclerView, using the literal entry "default" as a
 * placeholder image. The caller's list is edited in place by the add and remove methods, and
 * ensureDefaultPic re-appends the placeholder last whenever at most three entries remain.
 * bindHolder tags each image with its position and attaches one shared click listener. joinPics
 * converts the real pictures back into a comma-separated string.
 */
package cn.belvabex.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.listener.ApplyPicsListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ApplyPicsAdapter extends RecyclerView.Adapter<ApplyPicsAdapter.SimpleViewHolder> {
    final BaseActivity activity;
    final boolean editable;
    final List<String> pics;
    final ApplyPicsListener listener;
    /**
     * Returned by getUri. Nothing in this class writes it.
     */
    Uri uri;

    public ApplyPicsAdapter(BaseActivity activity, List<String> pics, boolean editable, ApplyPicsListener listener) {
        this.activity = activity;
        this.editable = editable;
        this.pics = pics;
        this.listener = listener;
        if (editable) {
            ensureDefaultPic();
        }

    }

    /**
     * Example: removing index 0 from ["a","b","c","d"] leaves three entries, so "default" is
     * appended, giving ["b","c","d","default"].
     */
    void removeAt(int position) {
        pics.remove(position);
        ensureDefaultPic();
        notifyDataSetChanged();
    }

    /**
     * remove(Object) drops only the first "default", and add then puts it last. For example,
     * ["a","default","b"] becomes ["a","b","default"]. A list with four or more entries is left
     * untouched.
     */
    private void ensureDefaultPic() {
        if (pics.size() <= 3) {
            pics.remove("default");
            pics.add("default");
        }
    }

    /**
     * 图片的点击事件
     */
    View.OnClickListener onPicClickListener = new PicClickListener(this);

    public Uri getUri() {
        return uri;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_apply_pic)
        ImageView ivApplyPic;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }


    public SimpleViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_apply_pic, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ApplyPicsAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindHolder(SimpleViewHolder holder, int position) {
        String pic = pics.get(position);

        if (!pic.equals("default")) {
            ImageLoader.getInstance().displayImage(pic, holder.ivApplyPic);
        } else {
            holder.ivApplyPic.setImageResource(R.drawable.consign_img_box1);
        }
        // The shared listener reads this tag to learn which picture was clicked.
        holder.ivApplyPic.setTag(position);
        holder.ivApplyPic.setOnClickListener(onPicClickListener);

    }


    /**
     * Example: adding "c" to ["a","b","default"] gives four entries. The placeholder is removed
     * and then re-appended, giving ["a","b","c","default"]. Adding "d" next leaves
     * ["a","b","c","d"], with no placeholder.
     */
    public void addPic(String pic) {
        pics.add(pic);
        if (pics.size() > 3) {
            pics.remove("default");
        }
        ensureDefaultPic();
        notifyDataSetChanged();
    }

    /**
     * Same placeholder handling as addPic, applied once after all the paths have been appended.
     */
    public void addPics(List<String> pic) {
        for (String p : pic) {
            pics.add(p);
        }
        if (pics.size() > 3) {
            pics.remove("default");
        }
        ensureDefaultPic();

        notifyDataSetChanged();
    }

    /**
     * Skips the placeholder and returns null when no real picture is present. For example,
     * ["a","b","default"] returns "a,b".
     */
    public String joinPics() {
        String ret = "";
        for (String pic : pics) {
            if (!pic.equals("default")) {
                ret += pic + ",";
            }
        }

        if (!TextUtils.isEmpty(ret)) {
            // Drops the trailing comma left by the loop.
            ret = ret.substring(0, ret.length() - 1);
        } else {
            ret = null;
        }
        return ret;
    }
}
