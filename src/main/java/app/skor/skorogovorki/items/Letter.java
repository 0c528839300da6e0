/*
 * Holds one letter's text, the resource id of its title image and its tongue twisters.
 * getTongueTwisters returns the very list given to the constructor, so any change a caller makes
 * to it is seen by every other holder of this Letter.
 */
package app.skor.skorogovorki.items;

import java.util.ArrayList;

public class Letter {

    // Letter literal
    private String mLetter;

    // Id of title image
    private int mLetterIconId;

    // TongueTwisters by Letter
    private ArrayList<TongueTwister> mTongueTwistersByLetter;

    public Letter(String letter, int letterIconId, ArrayList<TongueTwister> tongueTwistersByLetter) {

        this.mLetter = letter;
        this.mTongueTwistersByLetter = tongueTwistersByLetter;
        this.mLetterIconId = letterIconId;
    }

    public String getmLetter() {
        return mLetter;
    }

    public ArrayList<TongueTwister> getTongueTwisters() {
        return mTongueTwistersByLetter;
    }

    public int getLetterIconId() {
        return mLetterIconId;
    }
}
