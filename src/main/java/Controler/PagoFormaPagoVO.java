/*
 * Holds one payment line, made up of the payment, the payment method, the currency and the amount
 * paid, along with the code inherited from CodigoVO. Equality and hashing use only that code.
 */
package Controler;

import Model.CodigoVO;
import Model.FormaPagoVO;
import Model.PagoVO;
import Model.TipoMonedaVO;

public class PagoFormaPagoVO extends CodigoVO{
    
    private PagoVO pago;
    private FormaPagoVO formaPago;
    private TipoMonedaVO Moneda;
    private double montoAbonado;

    public PagoFormaPagoVO() {
        super(0,0);
    }

    public PagoFormaPagoVO(PagoVO pago, FormaPagoVO formaPago, TipoMonedaVO Moneda, double montoAbonado) {
        super(0,0);
        this.pago = pago;
        this.formaPago = formaPago;
        this.Moneda = Moneda;
        this.montoAbonado = montoAbonado;
    }

    public PagoVO getPago() {
        return pago;
    }

    public void setPago(PagoVO pago) {
        this.pago = pago;
    }

    public FormaPagoVO getFormaPago() {
        return formaPago;
    }

    public void setFormaPago(FormaPagoVO formaPago) {
        this.formaPago = formaPago;
    }

    public TipoMonedaVO getMoneda() {
        return Moneda;
    }

    public void setMoneda(TipoMonedaVO Moneda) {
        this.Moneda = Moneda;
    }

    public double getMontoAbonado() {
        return montoAbonado;
    }

    public void setMontoAbonado(double montoAbonado) {
        this.montoAbonado = montoAbonado;
    }

    /**
     * The hash depends only on getCodigo, which keeps it consistent with equals. For example, a
     * code of 5 gives 29 * 3 + 5 = 92.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 29 * hash + this.getCodigo();
        return hash;
    }

    /**
     * Two instances are equal when they have the same runtime class and the same code, whatever
     * their payment, method, currency or amount.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;                        
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PagoFormaPagoVO other = (PagoFormaPagoVO) obj;
        if (this.getCodigo()!= other.getCodigo()) {
            return false;
        }
        return true;
    }
    
    
    
}
