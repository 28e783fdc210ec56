package com.jalletro.balweer_candy.screens.seasons;

/** The eighth season's levels. */
public class EighthSeasonFragment extends SeasonFragment {
}
