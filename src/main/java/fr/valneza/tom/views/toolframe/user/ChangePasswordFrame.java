package fr.valneza.tom.views.toolframe.user;

/**
 * Declares no fields or methods and extends nothing beyond Object.
 */
public class ChangePasswordFrame {
}
