package com.jalletro.balweer_candy.screens.seasons;

/** The seventh season's levels. */
public class SeventhSeasonFragment extends SeasonFragment {
}
