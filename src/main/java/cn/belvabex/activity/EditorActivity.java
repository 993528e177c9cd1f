/*
 * Remark editor screen: onCreate fills the text box from the intent's string extra when that extra
 * is non-empty, then setupToolbar installs the title, a back action and a save text button whose
 * clicks go to EditorSaveListener.
 */
package cn.belvabex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;

import cn.belvabex.R;
import cn.belvabex.base.BaseActivity;

public class EditorActivity extends BaseActivity {


    private void setupToolbar() {
        setTitle("备注");//设置标题
        setLeftAction("", R.drawable.ic_arrow_back_grey, new EditorCloseListener(this));//设置关闭监听

        setRightText("保存");
        setRightClickListener(new EditorSaveListener(this));
    }

    @Bind(R.id.et_editor)
    EditText etEditor;//备注的文本输入框

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //如果跳转的时候，传递了一个key和value键值对，值为String类型
        if (!TextUtils.isEmpty(getIntent().getStringExtra("订单备注跳转"))) {
            // A missing or empty extra leaves the box as the layout defines it.
            etEditor.setText(getIntent().getStringExtra("订单备注跳转"));//获得值
        }
        setupToolbar();
    }

}
