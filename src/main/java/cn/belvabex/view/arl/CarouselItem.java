/*
 * Immutable, package-visible fields read by AutoRollLayout's adapter: the picture resource and its
 * content description.
 */
package cn.belvabex.view.arl;

/**
 * One page of the AutoRollLayout: a picture and its title.
 */
public class CarouselItem {
    final int imageResId;
    final String title;

    public CarouselItem(int imageResId, String title) {
        this.imageResId = imageResId;
        this.title = title;
    }
}
