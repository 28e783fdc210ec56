package com.jalletro.balweer_candy.screens.seasons;

/** The fourth season's levels. */
public class FourthSeasonFragment extends SeasonFragment {
}
