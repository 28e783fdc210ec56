package com.jalletro.balweer_candy.screens.seasons;

/** The second season's levels. */
public class SecondSeasonFragment extends SeasonFragment {
}
