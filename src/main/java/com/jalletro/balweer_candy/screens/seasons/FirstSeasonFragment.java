package com.jalletro.balweer_candy.screens.seasons;

/** The first season's levels. */
public class FirstSeasonFragment extends SeasonFragment {
}
