package app.setup;

/**
 * A picker's layout customiser (PickerOptions.customListener); the pickers here ask nothing of it.
 */
public interface Configurator {
}
