package Util;

/**
 * Implemented by the progress dialog (FormProgreso) and the tasks that report progress to it:
 * aumenta receives the current step and the last one; reaching the last closes the dialog.
 */
public interface InterfaceProgreso {

    /**
     * Pass maxim as value on the last step, or the dialog stays open.
     */
    public void aumenta(int value, int maxim);
}
