// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only, not served here):
// the navigator a MagicIndicator shows, fed with the pager's scroll events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
