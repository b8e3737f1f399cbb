package Util;

/**
 * Implemented by screens that open the cancellation / authorization dialog: it passes back the operation type, the operation number and the authorizing user.
 */
public interface InterfaceAnulacion {

    /**
     * All three values arrive in one call once the dialog finishes.
     */
    public void pasDatos(int operacion, int numoperacion, int usuario);
}
