// Sibling of the tree's own obfuscated copy of BGASwipeBackLayout's helper (b_2, c_2), whose library
// (cn.bingoogolapple:bga-swipebacklayout) is not served here: class names of the Activities that get
// no swipe back (filled by c_2.a(Collection), read by BGASwipeBackLayout).
package cn.bingoogolapple.swipebacklayout;

import java.util.HashSet;
import java.util.Set;

class e_2 {
    static final Set<String> a = new HashSet<>();

    private e_2() {
    }
}
