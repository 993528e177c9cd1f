/*
 * Backs a list of delivery addresses in one of two modes fixed at construction: a picking mode,
 * where tapping a row reports its id through OnChooseListener and the chosen address is
 * highlighted, and a managing mode, where the edit icon opens editing and the default badge sends
 * a set-default request. Rows carry their position as a String tag, which the shared click
 * listener parses back to index addresses. Server replies go to AddressRequestCallback, which
 * updates the local database and the list, then redraws.
 */
package cn.belvabex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;
import cn.belvabex.database.Address;
import cn.belvabex.network.ApiCallback;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class AddressListAdapter extends BaseAdapter{

    /**
     * The caller's list is stored as given, so removals and default changes made here show in the
     * caller's list.
     */
    List<Address> addresses;
    OnChooseListener onChooseListener;
    BaseActivity activity;
    //是否用于选择地址
    private boolean selectable;
    /**
     * -1 means no address is highlighted in picking mode; otherwise it is compared with each
     * address id.
     */
    private long selectedId = -1;

    public AddressListAdapter(List<Address> addresses, BaseActivity activity, boolean selectable, long selectedId) {
        this.addresses = addresses;
        this.activity = activity;
        this.selectable = selectable;
        this.selectedId = selectedId;
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        /**
         * Receives the id of the tapped address; only called in picking mode.
         */
        void onChoose(Long id);
    }

    /**
     * One listener serves all rows; the row is found from the view's position tag, not from the
     * view itself.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_edit:
                case R.id.ll_item:
                    String tag = (String) v.getTag();
                    // In picking mode onChooseListener must have been set before a tap, or this
                    // call hits a null listener.
                    if (selectable) {
                        Address address = addresses.get(Integer.parseInt(tag));
                        onChooseListener.onChoose(address.getId());
                    } else {
                        activity.getApiRequests().editAddress(activity, addresses.get(Integer.parseInt(tag)));
                    }
                    break;
                // Sends a set-default request for that row; the callback is tagged 2 and keeps the
                // row position for when the reply arrives.
                case R.id.tv_checked:
                    String idTag = (String) v.getTag();
                    activity.getApiRequests().setDefaultAddress(activity.getSessionPrefs().getToken(), addresses.get(Integer.parseInt(idTag)).getId().longValue(), new AddressRequestCallback(2, Integer.parseInt(idTag)));
                    break;
            }
        }
    };

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        Address address = addresses.get(position);
        // Rows are recycled, so each styling choice below sets both outcomes; otherwise a reused
        // row would keep the previous row's look.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_receive_address, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(address.getName());
        holder.tvPhone.setText(address.getPhone());
        holder.tvProvinces.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
        // Tags are set again on each bind, since a recycled view may now show a different
        // position.
        holder.ivEdit.setTag(String.valueOf(position));
        holder.ivEdit.setOnClickListener(itemClickListener);
        holder.tvChecked.setTag(String.valueOf(position));
        holder.tvChecked.setOnClickListener(itemClickListener);
        // isDefault of 1 marks the default address and gets the filled badge; any other value gets
        // the plain one.
        if (address.getIsDefault() == 1) {
            holder.tvChecked.setBackgroundResource(R.mipmap.address_default_s);
            holder.tvChecked.setTextColor(activity.getResources().getColor(R.color.white_100));
        } else {
            holder.tvChecked.setBackgroundResource(R.mipmap.address_default_n);
            holder.tvChecked.setTextColor(activity.getResources().getColor(R.color.black_66));
        }
        // In picking mode the highlight or reset below replaces the badge colours just chosen.
        if (selectable) {
            // With selectedId -1 nothing is highlighted; address.getId() is unboxed for the
            // comparison.
            if (selectedId != -1 && address.getId() == selectedId) {
                highlightSelected(holder);
            } else {
                resetHighlight(holder);
            }
            holder.llItem.setTag(String.valueOf(position));
            holder.llItem.setOnClickListener(itemClickListener);
            // Must follow setOnClickListener, which makes the view clickable again, so the badge
            // ignores taps in picking mode.
            holder.tvChecked.setClickable(false);
            holder.ivEdit.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
            // Only the default address shows its badge here, with a 36dp right margin; every other
            // address hides it.
            if (address.getIsDefault() == 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, UiUtil.dpToPx(activity.getResources(), 36), 0);
                holder.tvChecked.setLayoutParams(params);
                holder.tvChecked.setVisibility(View.VISIBLE);
            } else {
                holder.tvChecked.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Colours the row and its badge as the chosen one; resetHighlight undoes every change made
     * here.
     */
    public void highlightSelected(ViewHolder holder) {
        holder.flAddressItem.setBackgroundResource(R.color.initorder_title_color);
        holder.tvName.setTextColor(activity.getResources().getColor(R.color.address_selected_text_color));
        holder.tvPhone.setTextColor(activity.getResources().getColor(R.color.address_selected_text_color));
        holder.tvProvinces.setTextColor(activity.getResources().getColor(R.color.address_selected_text_color));
        holder.tvChecked.setTextColor(activity.getResources().getColor(R.color.address_selected_text_color));
        holder.tvChecked.setBackgroundResource(R.mipmap.address_default_b);
    }

    public void resetHighlight(ViewHolder holder) {
        holder.flAddressItem.setBackgroundResource(R.color.white_100);
        holder.tvName.setTextColor(activity.getResources().getColor(R.color.black_66));
        holder.tvPhone.setTextColor(activity.getResources().getColor(R.color.black_66));
        holder.tvProvinces.setTextColor(activity.getResources().getColor(R.color.black_66));
        holder.tvChecked.setTextColor(activity.getResources().getColor(R.color.black_66));
        holder.tvChecked.setBackgroundResource(R.mipmap.address_default_n);
    }

    /**
     * Handles replies to requests started from this adapter: action 1 removes the address, action
     * 2 makes it the default. position is the row index at request time and is used unchanged on
     * success.
     */
    class AddressRequestCallback extends ApiCallback {

        int position;
        int action;

        public AddressRequestCallback(int action, int position) {
            this.action = action;
            this.position = position;
        }

        @Override
        public void onServerError(int code, String errmsg) {
            // Failures only show a toast; the list and database stay unchanged.
            super.onServerError(code, errmsg);
            ToastUtil.showToast(errmsg);
        }

        @Override
        public void onException(Throwable t) {
            super.onException(t);
            ToastUtil.showToast(t.toString());
        }

        @Override
        public void onSuccessData(JSONObject jsonObject, String errmsg) {
            super.onSuccessData(jsonObject, errmsg);
            ToastUtil.showToast(errmsg);
            if (action == 1) { //删除地址
                // The id is read for the database delete before the row is removed, since removal
                // shifts later indexes.
                activity.getDbManager().deleteAddress(addresses.get(position).getId().longValue());
                addresses.remove(position);
                notifyDataSetChanged();
            } else if (action == 2) { //设为默认
                setDefaultAddress(addresses.get(position).getId().longValue());
            }
        }
    }

    /**
     * Marks the matching address as default and every other as not default, writing each one back
     * to the database; for ids 5, 7 and 9 with addressId 7, 7 gets 1, 5 and 9 get 0, making three
     * updates.
     */
    private void setDefaultAddress(long addressId) {
        for (Address address : addresses) {
            if (addressId == address.getId()) {
                address.setIsDefault(1);
                activity.getDbManager().updateAddress(address);
            } else {
                address.setIsDefault(0);
                activity.getDbManager().updateAddress(address);
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.tv_name) TextView tvName;
        @Bind(R.id.tv_phone) TextView tvPhone;
        @Bind(R.id.tv_provinces) TextView tvProvinces;
        @Bind(R.id.tv_checked) TextView tvChecked;
        @Bind(R.id.view_line) View viewLine;
        @Bind(R.id.iv_edit) ImageView ivEdit;
        @Bind(R.id.ll_item) LinearLayout llItem;
        @Bind(R.id.fl_address_item) FrameLayout flAddressItem;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
