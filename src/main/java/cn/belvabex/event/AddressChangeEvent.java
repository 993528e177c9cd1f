/*
 * Event that holds one Address in a final field set at construction.
 */
package cn.belvabex.event;

import cn.belvabex.database.Address;

public class AddressChangeEvent {
    public final Address address;

    public AddressChangeEvent(Address address) {
        super();
        this.address = address;
    }
}
