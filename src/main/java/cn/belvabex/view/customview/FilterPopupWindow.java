/*
 * Shows a full-width filter panel where the user picks a kind, a price range and, unless in simple
 * mode, a height and a weight range, plus a free-text keyword. Each picker row opens an
 * OptionsPicker filled from the shared options list, and the matching select listener in this
 * package reads that same list by index to write the row's text and tag. Tags hold the filter
 * values and the text is only for display. On confirm the tags are normalised and sent to the
 * listener for the current mode, then the window dismisses itself.
 */
package cn.belvabex.view.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.belvabex.App;
import cn.belvabex.R;
import cn.belvabex.database.Kind;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;

    private View contentView;//内容View

    /**
     * Package-private, like the other picker rows and options, so the select listener classes can
     * write the chosen label and value into it.
     */
    TextView kindInput;

    private EditText keywordInput;

    TextView priceInput;

    TextView heightInput;

    TextView weightInput;

    private Button resetButton;

    private Button confirmButton;

    /**
     * Rebuilt on every row click and read by index in the select listener, so it must still hold
     * the list of the picker that reports the selection.
     */
    ArrayList<String> options;

    private OptionsPicker optionsPicker;

    private OnFilterListener filterListener;

    private OnSimpleFilterListener simpleFilterListener;

    /**
     * When true, the height and weight rows are hidden and confirm reports through
     * OnSimpleFilterListener instead of OnFilterListener.
     */
    private boolean simpleMode;

    /**
     * A kindId of -1 means no kind is preselected. Any other value is looked up to get the label.
     */
    public FilterPopupWindow(Context context, boolean simpleMode, int kindId) {
        super(context);
        this.context = context;
        this.simpleMode = simpleMode;
        initUI(kindId);
    }

    public void setFilterListener(OnFilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setSimpleFilterListener(OnSimpleFilterListener simpleFilterListener) {
        this.simpleFilterListener = simpleFilterListener;

    }

    private void initUI(int kind){
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside-touch dismissal of a PopupWindow depends on a background drawable being set, so
        // an empty one is supplied.
        setBackgroundDrawable(new BitmapDrawable());

        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.filter_sort_anim_style);

        // Lets the keyword field raise the soft keyboard, and the resize mode keeps the panel
        // above it.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        contentView = layoutInflater.inflate(R.layout.filter_sort_pop,null);

        kindInput = (TextView) contentView.findViewById(R.id.kind_input);
        if (kind != -1) {
            kindInput.setText(App.getInstance().getDbManager().findKindName(kind));
        }
        // The tag carries the kind id, including -1 for none, which confirm unboxes and passes on.
        kindInput.setTag(kind);
        kindInput.setOnClickListener(this);

        priceInput = (TextView) contentView.findViewById(R.id.price_input);
        // An empty tag means no range is chosen, and that is what confirm reports if the picker is
        // never used.
        priceInput.setTag("");
        priceInput.setOnClickListener(this);

        heightInput = (TextView) contentView.findViewById(R.id.height_input);
        heightInput.setTag("");
        heightInput.setOnClickListener(this);

        weightInput = (TextView) contentView.findViewById(R.id.weight_input);
        weightInput.setTag("");
        weightInput.setOnClickListener(this);

        // Only the rows are hidden; their tags stay empty and are not reported in simple mode.
        if (simpleMode) {
            contentView.findViewById(R.id.rl_weight).setVisibility(View.GONE);
            contentView.findViewById(R.id.rl_height).setVisibility(View.GONE);
        }

        keywordInput = (EditText) contentView.findViewById(R.id.key_input);

        resetButton = (Button) contentView.findViewById(R.id.reset);
        resetButton.setOnClickListener(this);

        confirmButton = (Button) contentView.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

        setContentView(contentView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kind_input:
                // Kind names are listed in the order the database manager returns them;
                // KindSelectListener later turns the picked name back into an id.
                List<Kind> kinds = App.getInstance().getDbManager().loadAllKinds();
                options = new ArrayList<>();
                for (Kind item : kinds) {
                    options.add(item.getName());
                }

                // A new picker is built on every click; layout id 0 selects its default layout.
                optionsPicker = new OptionsPicker(context , R.style.BottomViewTheme_Defalut , 0);
                optionsPicker.setPickerOptions(options);
                optionsPicker.setOnoptionsSelectListener(new KindSelectListener(this));
                optionsPicker.setAnimStyle(R.style.timepopwindow_anim_style);
                optionsPicker.show(true);
                break;

            case R.id.price_input:
                options = new ArrayList<>();
                // PriceSelectListener drops the last character of these labels for the tag, so
                // "50-100元" becomes "50-100", and it maps the last entry to "400-".
                options.add("0-50元");
                options.add("50-100元");
                options.add("100-200元");
                options.add("200-400元");
                options.add("400以上");

                optionsPicker = new OptionsPicker(context , R.style.BottomViewTheme_Defalut , 0);
                optionsPicker.setPickerOptions(options);
                optionsPicker.setOnoptionsSelectListener(new PriceSelectListener(this));
                optionsPicker.setAnimStyle(R.style.timepopwindow_anim_style);
                optionsPicker.show(true);
                break;

            case R.id.height_input:
                options = new ArrayList<>();
                // Gives ten entries: one open lower band, eight 5 cm bands from "150-155cm" to
                // "185-190cm", and one open upper band.
                options.add("150cm以下");
                for (int i = 150 ; i < 190 ; i += 5) {
                    options.add(i + "-" + (i + 5) + "cm");
                }
                options.add("190cm以上");

                optionsPicker = new OptionsPicker(context , R.style.BottomViewTheme_Defalut , 0);
                optionsPicker.setPickerOptions(options);
                optionsPicker.setOnoptionsSelectListener(new HeightSelectListener(this));
                optionsPicker.setAnimStyle(R.style.timepopwindow_anim_style);
                optionsPicker.show(true);
                break;

            case R.id.weight_input:
                options = new ArrayList<>();
                // Gives twenty-two entries: one open lower band, twenty 2 kg bands from "40-42kg"
                // to "78-80kg", and one open upper band.
                options.add("40kg以下");
                for (int i = 40 ; i < 80 ; i += 2) {
                    options.add(i + "-" + (i + 2) + "kg");
                }
                options.add("80kg以上");

                optionsPicker = new OptionsPicker(context , R.style.BottomViewTheme_Defalut , 0);
                optionsPicker.setPickerOptions(options);
                optionsPicker.setOnoptionsSelectListener(new WeightSelectListener(this));
                optionsPicker.setAnimStyle(R.style.timepopwindow_anim_style);
                optionsPicker.show(true);
                break;

            case R.id.reset:
                // Restores the placeholder texts and the tag values initUI sets when no kind is
                // preselected: -1 for kind and empty strings for the ranges.
                kindInput.setText("请选择种类");
                kindInput.setTag(-1);
                priceInput.setText("请选择价格");
                priceInput.setTag("");
                heightInput.setText("请选择身高");
                heightInput.setTag("");
                weightInput.setText("请选择体重");
                weightInput.setTag("");
                keywordInput.setText("");
                break;

            case R.id.confirm:
                // Always an Integer here, since every writer of this tag stores an int.
                int kindId = (int) kindInput.getTag();

                // This carries the whole range, for example "150-155cm". The open-ended labels
                // are rewritten so that the empty side marks the open bound: "-150cm" and
                // "190cm-". An empty tag stays empty.
                String heightRange = heightInput.getTag().toString();
                if (heightRange.equals("150cm以下")) {
                    heightRange = "-150cm";
                } else if (heightRange.equals("190cm以上")) {
                    heightRange = "190cm-";
                }

                String weightRange = weightInput.getTag().toString();
                if (weightRange.equals("40kg以下")) {
                    weightRange = "-40kg";
                } else if (weightRange.equals("80kg以上")) {
                    weightRange = "80kg-";
                }

                // The listener for the current mode must be set before confirm, because it is
                // called without a null check.
                if (simpleMode) {
                    simpleFilterListener.onSimpleFilter(keywordInput.getText().toString(), kindId, priceInput.getTag().toString());
                } else {

                    filterListener.onFilter(keywordInput.getText().toString(), kindId, priceInput.getTag().toString(), heightRange, weightRange);
                }
                // Only confirm closes the panel; picker rows and reset leave it open.
                dismiss();
                break;
        }
    }

    public interface OnFilterListener {

        /**
         * price is empty, "a-b" or "400-"; the height and weight ranges are empty, a band such as
         * "150-155cm", or open-ended with one side empty such as "-150cm"; kindId is -1 when no
         * kind is chosen.
         */
        void onFilter(String keyword, int kindId, String price, String heightRange, String weightRange);
    }

    public interface OnSimpleFilterListener {

        /**
         * Same formats as onFilter, without height and weight.
         */
        void onSimpleFilter(String keyword, int kindId, String price);
    }
}
