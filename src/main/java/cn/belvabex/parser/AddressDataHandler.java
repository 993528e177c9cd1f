/*
 * Builds a province, city, district tree from SAX events: startElement makes a fresh model for
 * each opening tag and endElement appends it to its parent's list, so the current fields always
 * hold the innermost open element at each level. Elements must nest province, city, district; text
 * content is ignored and only attributes are read. getProvinces returns the handler's own list,
 * filled in document order, and is complete once parsing has ended.
 */
package cn.belvabex.parser;

import cn.belvabex.model.CityModel;
import cn.belvabex.model.DistrictModel;
import cn.belvabex.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 省市区 数据解析类
 */
public class AddressDataHandler extends DefaultHandler {

    // 存储所有省份的集合
    private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();

    // 当前解析的元素
    ProvinceModel currentProvince = new ProvinceModel();
    CityModel currentCity = new CityModel();
    DistrictModel currentDistrict = new DistrictModel();

    // getter方法
    public List<ProvinceModel> getProvinces() {
        return provinces;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException {

        // Children are linked on their closing tag, so a city joins its province only after all
        // its districts are in.
        if (qName.equals("district")) {
            // 区县解析完毕，加入当前城市
            currentCity.getDistrictList().add(currentDistrict);
        } else if (qName.equals("city")) {
            // 城市解析完毕，加入当前省份
            currentProvince.getCityList().add(currentCity);
        } else if (qName.equals("province")) {
            provinces.add(currentProvince);
        }
    }

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) throws SAXException {

        // Attributes are read by position, not by name: the first is the name and a district's
        // second is its zip code; an absent index gives null under the SAX Attributes contract.
        if (qName.equals("province")) {
            currentProvince = new ProvinceModel();
            currentProvince.setName(attributes.getValue(0));
            currentProvince.setCityList(new ArrayList<CityModel>());
        } else if (qName.equals("city")) {
            currentCity = new CityModel();
            currentCity.setName(attributes.getValue(0));
            currentCity.setDistrictList(new ArrayList<DistrictModel>());
        } else if (qName.equals("district")) {
            currentDistrict = new DistrictModel();
            currentDistrict.setName(attributes.getValue(0));
            currentDistrict.setZipcode(attributes.getValue(1));
        }
    }
}
