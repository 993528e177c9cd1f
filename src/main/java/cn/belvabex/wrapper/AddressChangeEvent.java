package cn.belvabex.wrapper;

import cn.belvabex.database.Address;

/**
 * Event carrying the address that changed to its subscribers.
 */
public class AddressChangeEvent {
    public final Address database;

    public AddressChangeEvent(Address address) {
        super();
        this.database = address;
    }
}
