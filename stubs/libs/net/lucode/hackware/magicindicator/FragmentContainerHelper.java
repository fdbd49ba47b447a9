// Stand-in for MagicIndicator's FragmentContainerHelper: drives indicators when pages are switched without a ViewPager.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int lastSelectedIndex;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        indicators.add(magicIndicator);
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        indicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /**
     * MagicIndicator animates a smooth switch through in-between scroll offsets; this stub reports
     * offset 0 for the new page and goes idle at once.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (smooth && lastSelectedIndex != selectedIndex) {
            for (MagicIndicator indicator : indicators) {
                indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            }
        }
        lastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
