/*
 * Carries one employee's data in memory as a bean, with one getter and setter per field and no
 * logic between them. The fields have default access, so classes in utilidades can also reach them
 * directly. All fields are object types and start as null, so unset numbers must be null-checked
 * before unboxing.
 */
package utilidades;

import java.util.Date;

/**Datos de empleados sin base de datos */
public class EmpleadoBean
{
	/**
	 * Numeric identifier, held separately from the text emp_cod below. The two are never kept in
	 * step by this class.
	 */
	Integer emp_nro;

	/**
	 * Stored as a String, so values with leading zeros or letters are kept as given.
	 */
	String emp_cod;

	String emp_nom;

	String emp_ape;

	String emp_tel;

	/**
	 * Integer rather than a decimal type, so any fraction is lost before the value reaches this
	 * bean.
	 */
	Integer emp_sue;

	Integer emp_mhe;

	Integer emp_cah;

	Integer emp_mfe;

	String emp_obs;

	Integer emp_est;

	Integer emp_com;	

	/**
	 * The only date field. It holds a java.util.Date reference, which is mutable.
	 */
	Date emp_ull;	

	Integer emp_ccr;	

	Integer emp_con;		

	Integer emp_cre;	

	Integer emp_cot;	

	Integer emp_cpr;	

	Integer emp_ccob;

	/**
	 * Accessors appear in alphabetical order by field name, not in declaration order.
	 */
	public String getEmp_ape()
	{
		return emp_ape;
	}

	public void setEmp_ape(String emp_ape)
	{
		this.emp_ape = emp_ape;
	}

	public Integer getEmp_cah()
	{
		return emp_cah;
	}

	public void setEmp_cah(Integer emp_cah)
	{
		this.emp_cah = emp_cah;
	}

	public Integer getEmp_ccob()
	{
		return emp_ccob;
	}

	public void setEmp_ccob(Integer emp_ccob)
	{
		this.emp_ccob = emp_ccob;
	}

	public Integer getEmp_ccr()
	{
		return emp_ccr;
	}

	public void setEmp_ccr(Integer emp_ccr)
	{
		this.emp_ccr = emp_ccr;
	}

	public String getEmp_cod()
	{
		return emp_cod;
	}

	public void setEmp_cod(String emp_cod)
	{
		this.emp_cod = emp_cod;
	}

	public Integer getEmp_com()
	{
		return emp_com;
	}

	public void setEmp_com(Integer emp_com)
	{
		this.emp_com = emp_com;
	}

	public Integer getEmp_con()
	{
		return emp_con;
	}

	public void setEmp_con(Integer emp_con)
	{
		this.emp_con = emp_con;
	}

	public Integer getEmp_cot()
	{
		return emp_cot;
	}

	public void setEmp_cot(Integer emp_cot)
	{
		this.emp_cot = emp_cot;
	}

	public Integer getEmp_cpr()
	{
		return emp_cpr;
	}

	public void setEmp_cpr(Integer emp_cpr)
	{
		this.emp_cpr = emp_cpr;
	}

	public Integer getEmp_cre()
	{
		return emp_cre;
	}

	public void setEmp_cre(Integer emp_cre)
	{
		this.emp_cre = emp_cre;
	}

	public Integer getEmp_est()
	{
		return emp_est;
	}

	public void setEmp_est(Integer emp_est)
	{
		this.emp_est = emp_est;
	}

	public Integer getEmp_mfe()
	{
		return emp_mfe;
	}

	public void setEmp_mfe(Integer emp_mfe)
	{
		this.emp_mfe = emp_mfe;
	}

	public Integer getEmp_mhe()
	{
		return emp_mhe;
	}

	public void setEmp_mhe(Integer emp_mhe)
	{
		this.emp_mhe = emp_mhe;
	}

	public String getEmp_nom()
	{
		return emp_nom;
	}

	public void setEmp_nom(String emp_nom)
	{
		this.emp_nom = emp_nom;
	}

	public Integer getEmp_nro()
	{
		return emp_nro;
	}

	public void setEmp_nro(Integer emp_nro)
	{
		this.emp_nro = emp_nro;
	}

	public String getEmp_obs()
	{
		return emp_obs;
	}

	public void setEmp_obs(String emp_obs)
	{
		this.emp_obs = emp_obs;
	}

	public Integer getEmp_sue()
	{
		return emp_sue;
	}

	public void setEmp_sue(Integer emp_sue)
	{
		this.emp_sue = emp_sue;
	}

	public String getEmp_tel()
	{
		return emp_tel;
	}

	public void setEmp_tel(String emp_tel)
	{
		this.emp_tel = emp_tel;
	}

	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes the bean's
	 * value.
	 */
	public Date getEmp_ull()
	{
		return emp_ull;
	}

	/**
	 * Keeps the caller's Date reference without copying it. Later changes to that object show up
	 * through getEmp_ull.
	 */
	public void setEmp_ull(Date emp_ull)
	{
		this.emp_ull = emp_ull;
	}	
}
