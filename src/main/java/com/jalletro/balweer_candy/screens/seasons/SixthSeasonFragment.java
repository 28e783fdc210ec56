package com.jalletro.balweer_candy.screens.seasons;

/** The sixth season's levels. */
public class SixthSeasonFragment extends SeasonFragment {
}
