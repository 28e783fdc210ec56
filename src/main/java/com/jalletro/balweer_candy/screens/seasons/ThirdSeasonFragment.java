package com.jalletro.balweer_candy.screens.seasons;

/** The third season's levels. */
public class ThirdSeasonFragment extends SeasonFragment {
}
