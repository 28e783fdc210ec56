package com.jalletro.balweer_candy.screens.seasons;

/** The fifth season's levels. */
public class FifthSeasonFragment extends SeasonFragment {
}
