// Sibling of the tree's own copy of BGASwipeBackLayout's helper (BGASwipeBackHelper,
// BGASwipeBackManager), whose library (cn.bingoogolapple:bga-swipebacklayout) is not served here:
// class names of the Activities that get no swipe back (filled by
// BGASwipeBackManager.addExemptActivities(Collection), read by BGASwipeBackLayout).
package cn.bingoogolapple.swipebacklayout;

import java.util.HashSet;
import java.util.Set;

class ExemptActivities {
    static final Set<String> classNames = new HashSet<>();

    private ExemptActivities() {
    }
}
