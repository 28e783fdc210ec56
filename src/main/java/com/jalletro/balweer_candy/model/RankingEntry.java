/*
 * Firestore maps stored fields to these public fields by name, so user_name, no_of_matches_won and
 * current_score must match the document's field names.
 */
package com.jalletro.balweer_candy.model;

/** A player's row in a championship's ranking; Firestore fills it from a dart_game document. */
public class RankingEntry {
    public String user_name;
    public long no_of_matches_won;
    public long current_score;

    public String getUserName() { return user_name; }
    public long getMatchesWon() { return no_of_matches_won; }
    public long getScore() { return current_score; }
}
