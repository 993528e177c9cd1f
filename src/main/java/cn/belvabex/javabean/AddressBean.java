/*
 * Converts between the database Address entity and AddressBean, its Serializable subclass, so an
 * address can go where a Serializable is required. Both directions copy the same eleven fields one
 * by one through getters and setters.
 */
package cn.belvabex.javabean;

import cn.belvabex.database.Address;

import java.io.Serializable;

public class AddressBean extends Address implements Serializable{
    /**
     * Builds a new object from bean; the returned instance is an AddressBean, declared as Address,
     * and a null bean throws NullPointerException at the first getter.
     */
    public static Address toAddress(AddressBean bean){
        Address address = new AddressBean();
        address.setIsDefault(bean.getIsDefault());
        address.setAddress(bean.getAddress());
        address.setCity(bean.getCity());
        address.setCreatedAt(bean.getCreatedAt());
        address.setUpdatedAt(bean.getUpdatedAt());
        address.setDistrict(bean.getDistrict());
        address.setName(bean.getName());
        address.setPhone(bean.getPhone());
        address.setProvince(bean.getProvince());
        address.setIsDelete(bean.getIsDelete());
        address.setUserId(bean.getUserId());
        return address;
    }

    /**
     * Mirror of toAddress: copies the same eleven fields from an Address into a new AddressBean,
     * leaving the argument unchanged.
     */
    public static AddressBean toAddressBean(Address address){
        AddressBean bean = new AddressBean();
        bean.setIsDefault(address.getIsDefault());
        bean.setAddress(address.getAddress());
        bean.setCity(address.getCity());
        bean.setCreatedAt(address.getCreatedAt());
        bean.setUpdatedAt(address.getUpdatedAt());
        bean.setDistrict(address.getDistrict());
        bean.setName(address.getName());
        bean.setPhone(address.getPhone());
        bean.setProvince(address.getProvince());
        bean.setIsDelete(address.getIsDelete());
        bean.setUserId(address.getUserId());
        return bean;
    }
}
