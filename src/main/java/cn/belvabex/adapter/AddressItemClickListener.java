/*
 * Handles taps inside address list rows, using one instance per adapter. Each tapped view's tag
 * carries its row index. A row tap reports the address id to the optional choose listener and
 * closes the activity. The check mark asks the server to make that address the default. The edit
 * icon opens the editor for it.
 */
package cn.belvabex.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.belvabex.R;
import cn.belvabex.activity.EditAddressActivity;
import cn.belvabex.database.Address;
import cn.belvabex.util.ToastUtil;

/**
 * ═════════════════════════════════════
 * 描述：地址管理页面 Listener
 * ═════════════════════════════════════
 */
class AddressItemClickListener implements View.OnClickListener
{
    final AddressListAdapter adapter;

    AddressItemClickListener(AddressListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_item: // 地址
                // String.valueOf lets the tag be an Integer or a String. A tag that is not a
                // number throws NumberFormatException.
                final int position_item = Integer.parseInt(String.valueOf(v.getTag()));
                Address address = adapter.addresses.get(position_item);
                //得到地址的ID
                Log.i("addressId",""+address.getId());
                if (adapter.onChooseListener != null) adapter.onChooseListener.onChoose(address.getId());
                adapter.activity.finish();
                break;

            case R.id.tv_checked:
                int position_set = Integer.parseInt(String.valueOf(v.getTag()));
                // Only an address whose isDefault is 0 is sent to setDefaultAddress. Its callback
                // is built with code 2 and the row index.
                if (adapter.addresses.get(position_set).getIsDefault() == 0)
                {
                    adapter.activity.getApiRequests().setDefaultAddress(adapter.activity.getSessionPrefs().getToken(),
                            adapter.addresses.get(position_set).getId(),
                            adapter.new AddressRequestCallback(2, position_set));
                }
                else
                {
                    ToastUtil.showToast("已经是默认地址了");
                }
                adapter.activity.finish();
                break;

            case R.id.iv_edit:
                final int position_edit = Integer.parseInt(String.valueOf(v.getTag()));
                Intent intent = new Intent(adapter.activity, EditAddressActivity.class);
                intent.putExtra("addressId",adapter.addresses.get(position_edit).getId());
                intent.putExtra("tag","update");
                // Request code 101, together with the "update" tag, marks the result that returns
                // to this activity.
                adapter.activity.startActivityForResult(intent, 101);
                break;
        }
    }
}
