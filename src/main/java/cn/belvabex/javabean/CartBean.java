/*
 * Holds one shopping-cart line (cart id, quantity, goods, and edit and selection flags) and offers
 * static helpers over a cart list. The selection helpers flip isSelect and set the matching check
 * icon on a given ImageView. The id helpers join ids into comma-separated strings, and
 * getShoppingCount totals the selected lines. addOrReduceGoodsNum keeps a TextView and the line's
 * num in step.
 */
package cn.belvabex.javabean;

import android.widget.ImageView;
import android.widget.TextView;

import cn.belvabex.R;
import cn.belvabex.util.ToastUtil;
import cn.belvabex.util.UiUtil;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartBean implements Serializable{

    private int id;
    private int num;
    private boolean isEditing;
    private boolean isSelect;
    private GoodsBean goods;

    /**
     * 如果选中的item个数等于总商品个数，则返回true
     */
    private static boolean isSelectAll(List<CartBean> goodsList) {
        // An empty list stays true, so it counts as all selected; the loop stops at the first
        // unselected item.
        boolean result = true;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isSelect() == false) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * 全选或取消全选（根据全选按钮的状态）
     */
    public static boolean selectAll(List<CartBean> goodsList, boolean allSelect, ImageView imageView) {

        // 点击全选按钮，则所有同类的item选择按钮也跟着全选或者取消全选
        // 包括：如果是全选了，则点击全选按钮则取消全选；如果是没有全选，点击全选按钮则全选
        for (int i = 0; i < goodsList.size(); i++) {
            // Every item takes the inverse of the current state; with allSelect true, all items
            // are deselected, the icon shows unchecked and false is returned.
            goodsList.get(i).setIsSelect(!allSelect);
        }
        checkItem(!allSelect, imageView);

        return !allSelect;
    }

    /**
     * 单独选择单个item
     */
    public static boolean selectOne(List<CartBean> goodsList, int pos, ImageView imageView) {
        // 取出当前的item
        CartBean cartBean = goodsList.get(pos);

        // 如果已经被选择了，则变为非选择
        if (cartBean.isSelect()) {
            // Both branches flip the flag and differ only in the icon: a selected item becomes
            // unselected with ic_uncheck.
            cartBean.setIsSelect(!cartBean.isSelect());
            imageView.setImageResource(R.drawable.ic_uncheck);
        } else {
            cartBean.setIsSelect(!cartBean.isSelect());
            imageView.setImageResource(R.drawable.ic_checked);
        }

        // 如果选中的个数等于listview的item数
        return isSelectAll(goodsList);
    }

    /**
     * 获取已选定购物车的商品goodsId
     */
    public static String getGoodsId(List<CartBean> goodsList) {
        // Each id is followed by a comma and the last comma is cut off, so ids 5 and 9 give "5,9";
        // the list must not be empty, since substring(0, -1) throws.
        String result = "";

        for (CartBean mCart : goodsList) {
            // Every item in the list is joined, whether or not it is selected.
            result += String.valueOf(mCart.getGoods().getId()) + ",";
        }

        return result.substring(0, result.length() - 1);
    }

    /**
     * 获取已选定购物车的ID
     */
    public static String getCartId(List<CartBean> goodsList) {
        // Same joining as getGoodsId but with the cart-line ids, and the same rule that the list
        // must not be empty.
        String result = "";

        for (CartBean mCart : goodsList) {
            result += String.valueOf(mCart.getId()) + ",";
        }

        return result.substring(0, result.length() - 1);
    }

    /**
     * 获取选择的商品计算最终金额
     */
    public static String[] getShoppingCount(List<CartBean> datas) {
        // Index 0 holds the count of selected lines and index 1 holds the total passed through
        // UiUtil.formatNumber.
        String[] result = new String[2];
        double countAll = 0; // 商品总额
        int selectedCount = 0; // 选中的商品个数

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelect) {
                selectedCount++;
                int price = datas.get(i).getGoods().getPrice();
                int num = datas.get(i).getNum();
                // Selected lines of 2 at price 30 and 1 at price 15 give a count of "2" and a sum
                // of 75 before formatting.
                countAll += num * price;
            }
        }

        result[0] = String.valueOf(selectedCount);
        result[1] = UiUtil.formatNumber(countAll);

        return result;
    }

    /**
     * 获取选择的商品cart列表
     */
    public static List<CartBean> getSelectList(List<CartBean> goodsList) {
        // The new list holds the same CartBean objects in their original order, so changes to them
        // show in the source list.
        List<CartBean> selectList = new ArrayList<>();

        for (CartBean mCart : goodsList) {
            if (mCart.isSelect()) {
                selectList.add(mCart);
            }
        }

        return selectList;
    }

    public static String getCartData(List<CartBean> carts) {

        // Gson writes every non-transient field, so the JSON also carries isEditing, isSelect and
        // the nested goods.
        return new Gson().toJson(carts);
    }

    public static void checkItem(boolean checked, ImageView imageView) {
        if (checked) {
            imageView.setImageResource(R.drawable.ic_checked);
        } else {
            imageView.setImageResource(R.drawable.ic_uncheck);
        }
    }

    /**
     * 增加或减少商品个数
     */
    public static void addOrReduceGoodsNum(boolean increase, CartBean cartBean, TextView textView) {
        // The current count comes from the TextView text, not from cartBean.num, so the text must
        // hold a plain integer or parseInt throws.
        int num = Integer.parseInt(textView.getText().toString().trim());
        if (increase) {
            int surNum = cartBean.getGoods().getSurNum();
            // An increase stops at the goods' surNum: with text "3" and surNum 3, a toast shows
            // and the count stays 3.
            if (num < surNum) {
                num += 1;
            } else {
                ToastUtil.showToast("商品数量只有" + num + "件哦");
            }
        } else {
            // A decrease never goes below 1.
            if (num > 1) {
                num -= 1;
            }
        }
        // Both the view and the bean get the result, even when it is unchanged.
        textView.setText(String.valueOf(num));
        cartBean.setNum(num);
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }
}
