// Stand-in for Fragmentation's ExtraTransaction (not served here): the handle a fragment hands
// out for transactions with extra options. The project asks for it but sets no options on it.
package me.yokeyword.fragmentation;

public class ExtraTransaction {

    final ISupportFragment fragment;

    ExtraTransaction(ISupportFragment fragment) {
        this.fragment = fragment;
    }
}
