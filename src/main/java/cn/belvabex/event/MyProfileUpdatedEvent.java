/*
 * Event that carries no data; its type alone signals a profile update.
 */
package cn.belvabex.event;

public class MyProfileUpdatedEvent {
    public MyProfileUpdatedEvent() {

    }
}
