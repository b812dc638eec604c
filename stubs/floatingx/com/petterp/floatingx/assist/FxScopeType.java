package com.petterp.floatingx.assist;

/**
 * Stand-in for FloatingX (served by no registry): where a floating window lives; APP follows the
 * app from screen to screen.
 */
public enum FxScopeType {
    APP
}
