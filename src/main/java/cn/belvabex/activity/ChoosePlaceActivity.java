/*
 * Lets the user pick a province, city and district on three linked wheels filled from the
 * province_data.xml asset, and returns the chosen names to the caller. onCreate binds and sizes
 * the views, then initData parses the asset into provinceNames, cityMap, districtMap and
 * zipCodeMap and fills the wheels. Turning a wheel rebuilds the wheels below it through
 * updateCities and updateDistricts, which keep the selected fields in step with the wheel
 * positions. The confirm button puts the selected names into the result intent and finishes.
 */
package cn.belvabex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.belvabex.R;
import cn.belvabex.model.CityModel;
import cn.belvabex.model.DistrictModel;
import cn.belvabex.model.ProvinceModel;
import cn.belvabex.parser.AddressDataHandler;
import cn.belvabex.widget.OnWheelChangedListener;
import cn.belvabex.widget.WheelView;
import cn.belvabex.widget.adapters.ArrayWheelAdapter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 选择省市区
 */

public class ChoosePlaceActivity extends Activity implements OnWheelChangedListener, View.OnClickListener {

    /**
     * Bound by ButterKnife.bind in onCreate, so adjustCascadeWidth must run after that call.
     */
    @Bind(R.id.ll_cascade)
    LinearLayout llCascade;

    /**
     * Province names in asset order; the province wheel's item index is an index into this array.
     */
    protected String[] provinceNames;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;

    /**
     * Province name to its city names in asset order, so the city wheel's index reads straight
     * into the array.
     */
    protected Map<String, String[]> cityMap = new HashMap<>();

    /**
     * Keyed by city name alone, so cities with the same name in different provinces share one
     * entry and the last one parsed wins.
     */
    protected Map<String, String[]> districtMap = new HashMap<>();

    /**
     * District name to zip code, again keyed by name only, with later duplicates replacing earlier
     * ones.
     */
    protected Map<String, String> zipCodeMap = new HashMap<>();

    /**
     * Only selectedDistrict and selectedZipCode start as empty strings; selectedProvince and
     * selectedCity start null.
     */
    protected String selectedProvince, selectedCity, selectedDistrict = "", selectedZipCode = "";

    private Button confirmButton;

    // 调整级联的宽度
    private void adjustCascadeWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        int windowWidth = display.getWidth();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llCascade.getLayoutParams();
        // The cascade takes 80 percent of the window width, e.g. a 1080 px window gives 8 * 1080 /
        // 10 = 864 px.
        int cascadeWidth = 8 * windowWidth / 10;
        linearParams.width = cascadeWidth;
        llCascade.setLayoutParams(linearParams);
    }

    private void findViews() {
        provinceWheel = (WheelView) findViewById(R.id.id_province);
        cityWheel = (WheelView) findViewById(R.id.id_city);
        districtWheel = (WheelView) findViewById(R.id.id_district);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    private void bindListeners() {
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Order matters: provinceNames and the maps must be loaded before the province adapter and
     * updateCities read them.
     */
    private void initData() {
        loadProvinceData();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceNames));
        // 设置可见条目数量
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        updateCities();
        updateDistricts();
    }

    /**
     * Takes the city at the city wheel's index from the selected province's city array and shows
     * its districts, so selectedProvince must already be current. A city without districts gets
     * one blank entry, so the wheel has an item and areas[0] exists.
     */
    private void updateDistricts() {
        int pCurrent = cityWheel.getCurrentItem();
        selectedCity = cityMap.get(selectedProvince)[pCurrent];
        String areas[] = districtMap.get(selectedCity);

        if (areas == null)
            areas = new String[] { "" };

        districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
        // Reset to 0 so the old index cannot point past the end of the new, possibly shorter,
        // array. A wheel already at 0 reports no change, so the district is set here too.
        districtWheel.setCurrentItem(0);
        selectedDistrict = areas[0];
    }

    /**
     * Sets selectedProvince from the province wheel's index, shows that province's cities from
     * position 0, then cascades into updateDistricts so the district wheel follows the new first
     * city.
     */
    private void updateCities() {
        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = provinceNames[pCurrent];
        String cities[] = cityMap.get(selectedProvince);
        if (cities == null)
            cities = new String[] { "" };
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        cityWheel.setCurrentItem(0);
        updateDistricts();
    }

    /**
     * The extras keys provinces, city and district are the ones EditAddressActivity reads back;
     * the zip code is not returned.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("provinces", selectedProvince);
        intent.putExtra("city", selectedCity);
        intent.putExtra("district", selectedDistrict);
        setResult(101, intent);
        finish();
    }

    /**
     * 解析xml，初始化数据
     */
    protected void loadProvinceData() {
        try {
            AssetManager assetManager = getAssets();
            InputStream inputStream = assetManager.open("province_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser saxParser = spf.newSAXParser();
            AddressDataHandler addressDataHandler = new AddressDataHandler();
            // The parse feeds AddressDataHandler, whose getProvinces list is read next.
            saxParser.parse(inputStream, addressDataHandler);
            inputStream.close();
            List<ProvinceModel> provinceList = addressDataHandler.getProvinces();
            // 设置默认选中的省，市，区,邮政编码
            if (provinceList != null && !provinceList.isEmpty()) {
                selectedProvince = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    selectedDistrict = districtList.get(0).getName();
                    selectedZipCode = districtList.get(0).getZipcode();
                }
            }
            provinceNames = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                // 遍历所有省的数据
                provinceNames[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String cityNames[] = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    // 遍历省下面的所有市的数据
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String distrinctNameArray[] = new String[districtList.size()];
                    DistrictModel districtArray[] = new DistrictModel[districtList.size()];
                    for (int k = 0; k < districtList.size(); k++) {
                        // 遍历市下面所有区/县的数据
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(),
                                districtList.get(k).getZipcode());
                        // 区/县对于的邮编，保存到zipCodeMap
                        zipCodeMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        districtArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到districtMap
                    districtMap.put(cityNames[j], distrinctNameArray);
                }
                // 省-市的数据，保存到cityMap
                cityMap.put(provinceList.get(i).getName(), cityNames);
            }
        } catch (Throwable e) {
            // Any Throwable is only printed, so after a failure the activity keeps whatever was
            // filled before it, and provinceNames stays null if the failure came first.
            e.printStackTrace();
        }
    }

    /**
     * A province change cascades to cities and districts, a city change to districts, and a
     * district change reads the name at newValue from the array the wheel shows, then its zip
     * code.
     */
    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) {
            // 更新城市信息
            updateCities();
        } else if (wheel == cityWheel) {
            updateDistricts();
        } else if (wheel == districtWheel) {
            selectedDistrict = districtMap.get(selectedCity)[newValue];
            selectedZipCode = zipCodeMap.get(selectedDistrict);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                returnResult();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because ButterKnife.bind and findViews look the views up
        // in this layout.
        setContentView(R.layout.activity_cascade);
        ButterKnife.bind(this);
        adjustCascadeWidth();
        findViews();
        bindListeners();
        initData();
    }

}
