package Util;

import Model.ChequeVO;
import java.util.List;

/**
 * Implemented by the payment screens that open the cheque entry (View.AbmChequereci): the cheques
 * entered there come back through habilitaCheque (null when the entry was cancelled).
 */
public interface InterfaceCheque {

    /**
     * Check for null before use, because null means the entry was cancelled.
     */
    public void habilitaCheque(List<ChequeVO> cheque);
}
