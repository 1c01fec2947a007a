package fr.valneza.tom.views.toolframe.user.panel;

/**
 * Declares no fields or methods and is not a Swing component.
 */
public class ChangePasswordPanel {
}
