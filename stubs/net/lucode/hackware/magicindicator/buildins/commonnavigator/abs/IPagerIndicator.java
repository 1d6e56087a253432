// Stand-in for MagicIndicator's IPagerIndicator (library not served): the mark that follows the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /** 每个标题在导航栏中的位置 */
    void onPositionDataProvide(List<Rect> titleBounds);

    /** 随 ViewPager 滚动：position 页向后一页移动了 positionOffset（0 到 1） */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
