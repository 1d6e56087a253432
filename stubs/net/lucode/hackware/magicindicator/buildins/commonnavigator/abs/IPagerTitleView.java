// Stand-in for MagicIndicator's IPagerTitleView (library not served): a tab title that hears selection and scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** 离开，leavePercent 从 0 到 1 */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** 进入，enterPercent 从 0 到 1 */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
