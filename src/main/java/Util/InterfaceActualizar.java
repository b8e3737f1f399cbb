package Util;

/**
 * Implemented by screens that open an entry dialog and must reload their list when the dialog
 * has changed a record: the dialog calls actualizar on its owner.
 */
public interface InterfaceActualizar {

    /**
     * Called by the dialog after it saves, so the owner reloads its list.
     */
    public void actualizar();
}
