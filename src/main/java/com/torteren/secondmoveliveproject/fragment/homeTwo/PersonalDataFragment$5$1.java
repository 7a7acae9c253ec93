package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

final class PersonalDataFragment$5$1 extends FlexboxLayoutManager {
    final PersonalDataFragment$5 callback;

    PersonalDataFragment$5$1(PersonalDataFragment$5 personalDataFragment$5, Context context) {
        // Flexbox wraps the tags across lines instead of scrolling.
        super(context, (byte) 0);
        this.callback = personalDataFragment$5;
    }

    @Override
    public final boolean canScrollVertically() {
        // Vertical scrolling is off so the tag list sizes to its content inside the page's own
        // scroll.
        return false;
    }
}
