package Util;

import Model.CuentaVO;

/**
 * Implemented by the bank account screens: the account search hands the chosen account back through cargaCuenta.
 */
public interface InterfaceCuenta {

    /**
     * Receives the whole chosen account, not just its code.
     */
    public void cargaCuenta(CuentaVO cuentas);
}
