/*
 * Converts between the database Region entity and ExpressBean, its Serializable subclass, copying
 * id, name, code and is_delete in each direction; toExpress returns a plain Region, and a null
 * argument throws at the first getter.
 */
package cn.belvabex.javabean;

import cn.belvabex.database.Region;

import java.io.Serializable;

public class ExpressBean extends Region implements Serializable{
    public static Region toExpress(ExpressBean bean){
        Region region = new Region();
        region.setId(bean.getId());
        region.setName(bean.getName());
        region.setCode(bean.getCode());
        region.setIs_delete(bean.getIs_delete());
        return region;
    }

    public static ExpressBean toExpressBean(Region region){
        ExpressBean bean = new ExpressBean();
        bean.setCode(region.getCode());
        bean.setId(region.getId());
        bean.setName(region.getName());
        bean.setIs_delete(region.getIs_delete());
        return bean;
    }
}
