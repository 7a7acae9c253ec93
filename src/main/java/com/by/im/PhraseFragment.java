/*
 * Gson-shaped phrase list that ChatFragment shows below the input; data starts as an empty list,
 * so it can be read before any response fills it.
 */
package com.by.im;

import java.util.ArrayList;
import java.util.List;

/**
 * The common-phrase list as APP_EXPRESSIONSLIST answers it (PhraseListCallback reads the whole
 * response into it); type -1 marks the "custom phrase" entry the chat page appends.
 */
public class PhraseFragment {
    public List<Phrase> data = new ArrayList<>();

    public static class Phrase {
        public int id;
        public String content;
        public int type;
    }
}
