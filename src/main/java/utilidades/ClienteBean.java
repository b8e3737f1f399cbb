/*
 * Carries one client's data in memory as a bean, with a getter and setter per field and no logic
 * between them. The fields have default (package) access, so other classes in utilidades can read
 * or assign them directly and skip the setters. Every field except cli_tipopersona is an object
 * type and starts as null. Dates and several code-like values are held as plain strings with no
 * parsing.
 */
package utilidades;

/**Datos de clientes sin base de datos */
public class ClienteBean
{

	/**
	 * Wrapper type: stays null until set, so unboxing the getter's result into an int throws
	 * NullPointerException on an unset client.
	 */
	Integer cli_cod;

	String cli_nombre;

	String cli_apelli;

	String cli_cedula;

	String cli_direc;

	String cli_tel;

	String cli_telab;

	/**
	 * Held as an Integer, while the similar-sounding cli_naci below is a String. The two are
	 * separate values.
	 */
	Integer cli_nacion;

	String cli_ruc;

	String cli_lug;

	/**
	 * Nullable Double; arithmetic on an unset credit value fails on unboxing rather than treating
	 * it as zero.
	 */
	Double cli_credit;

	String cli_dv;

	String cli_esposa;

	String cli_esdir;

	String cli_estel;

	Integer cli_esci;

	/**
	 * Stored as raw text with no date parsing or format check, so any string the caller passes is
	 * kept.
	 */
	String cli_fecre;

	String cli_correo;

	String cli_naci;

	/**
	 * Like cli_vendedor and cli_cobrador below, this is a nullable Integer with no check against
	 * any list of valid values.
	 */
	Integer cli_zona;

	Integer cli_vendedor;

	Integer cli_cobrador;

	String cli_dircobro;

	/**
	 * Four reference slots follow, each built from a nombref, empref, telref and dirref field with
	 * the same suffix 1 to 4. Each field is set on its own, so a slot can be partly filled.
	 */
	String cli_nombref1;

	String cli_empref1;

	String cli_telref1;

	String cli_dirref1;

	String cli_nombref2;

	String cli_empref2;

	String cli_telref2;

	String cli_dirref2;

	String cli_nombref3;

	String cli_empref3;

	String cli_telref3;

	String cli_dirref3;

	String cli_nombref4;

	String cli_empref4;

	String cli_telref4;

	String cli_dirref4;

	String cli_profesion;

	String cli_apodo;

	String cli_listanegra;

	/**
	 * The only primitive field, so it reads as 0 rather than null until set.
	 */
	int cli_tipopersona;

	String cli_segundotitutar;

	/**
	 * Getters for the reference and profile fields are listed apart from their setters, which come
	 * near the end of the class.
	 */
	public String getCli_listanegra()
	{
		return cli_listanegra;
	}

	public void setCli_listanegra(String cli_listanegra)
	{
		this.cli_listanegra = cli_listanegra;
	}

	public String getCli_segundotitutar()
	{
		return cli_segundotitutar;
	}

	public void setCli_segundotitutar(String cli_segundotitutar)
	{
		this.cli_segundotitutar = cli_segundotitutar;
	}

	/**
	 * Returns null until setCli_profesion, defined further down, has been called.
	 */
	public String getCli_profesion()
	{
		return cli_profesion;
	}

	public String getCli_apodo()
	{
		return cli_apodo;
	}

	public int getCli_tipopersona()
	{
		return cli_tipopersona;
	}

	public String getCli_dirref1()
	{
		return cli_dirref1;
	}

	public String getCli_dirref2()
	{
		return cli_dirref2;
	}

	public String getCli_dirref3()
	{
		return cli_dirref3;
	}

	public String getCli_dirref4()
	{
		return cli_dirref4;
	}

	public String getCli_empref3()
	{
		return cli_empref3;
	}

	public String getCli_empref4()
	{
		return cli_empref4;
	}

	public String getCli_nombref3()
	{
		return cli_nombref3;
	}

	public String getCli_nombref4()
	{
		return cli_nombref4;
	}

	public String getCli_telref3()
	{
		return cli_telref3;
	}

	public String getCli_telref4()
	{
		return cli_telref4;
	}

	public String getCli_empref1()
	{
		return cli_empref1;
	}

	public String getCli_empref2()
	{
		return cli_empref2;
	}

	public String getCli_nombref1()
	{
		return cli_nombref1;
	}

	public String getCli_nombref2()
	{
		return cli_nombref2;
	}

	public String getCli_telref1()
	{
		return cli_telref1;
	}

	public String getCli_telref2()
	{
		return cli_telref2;
	}

	public String getCli_apelli()
	{
		return cli_apelli;
	}

	public String getCli_dircobro()
	{
		return cli_dircobro;
	}

	public void setCli_apelli(String cli_apelli)
	{
		this.cli_apelli = cli_apelli;
	}

	public String getCli_cedula()
	{
		return cli_cedula;
	}

	public void setCli_cedula(String cli_cedula)
	{
		this.cli_cedula = cli_cedula;
	}

	/**
	 * Returns the same Integer object that was stored, or null if no code was ever assigned.
	 */
	public Integer getCli_cod()
	{
		return cli_cod;
	}

	public void setCli_cod(Integer cli_cod)
	{
		this.cli_cod = cli_cod;
	}

	public String getCli_correo()
	{
		return cli_correo;
	}

	public void setCli_correo(String cli_correo)
	{
		this.cli_correo = cli_correo;
	}

	/**
	 * May return null, so callers that sum or compare credits need to handle the unset case.
	 */
	public Double getCli_credit()
	{
		return cli_credit;
	}

	public void setCli_credit(Double cli_credit)
	{
		this.cli_credit = cli_credit;
	}

	public String getCli_direc()
	{
		return cli_direc;
	}

	public void setCli_direc(String cli_direc)
	{
		this.cli_direc = cli_direc;
	}

	public String getCli_dv()
	{
		return cli_dv;
	}

	public void setCli_dv(String cli_dv)
	{
		this.cli_dv = cli_dv;
	}

	public Integer getCli_esci()
	{
		return cli_esci;
	}

	public void setCli_esci(Integer cli_esci)
	{
		this.cli_esci = cli_esci;
	}

	public String getCli_esdir()
	{
		return cli_esdir;
	}

	public void setCli_esdir(String cli_esdir)
	{
		this.cli_esdir = cli_esdir;
	}

	public String getCli_esposa()
	{
		return cli_esposa;
	}

	public void setCli_esposa(String cli_esposa)
	{
		this.cli_esposa = cli_esposa;
	}

	public String getCli_estel()
	{
		return cli_estel;
	}

	public void setCli_estel(String cli_estel)
	{
		this.cli_estel = cli_estel;
	}

	public String getCli_fecre()
	{
		return cli_fecre;
	}

	public void setCli_fecre(String cli_fecre)
	{
		this.cli_fecre = cli_fecre;
	}

	public String getCli_lug()
	{
		return cli_lug;
	}

	public void setCli_lug(String cli_lug)
	{
		this.cli_lug = cli_lug;
	}

	public String getCli_naci()
	{
		return cli_naci;
	}

	public void setCli_naci(String cli_naci)
	{
		this.cli_naci = cli_naci;
	}

	public Integer getCli_nacion()
	{
		return cli_nacion;
	}

	public void setCli_nacion(Integer cli_nacion)
	{
		this.cli_nacion = cli_nacion;
	}

	public String getCli_nombre()
	{
		return cli_nombre;
	}

	public void setCli_nombre(String cli_nombre)
	{
		this.cli_nombre = cli_nombre;
	}

	public String getCli_ruc()
	{
		return cli_ruc;
	}

	public void setCli_ruc(String cli_ruc)
	{
		this.cli_ruc = cli_ruc;
	}

	public String getCli_tel()
	{
		return cli_tel;
	}

	public void setCli_tel(String cli_tel)
	{
		this.cli_tel = cli_tel;
	}

	public String getCli_telab()
	{
		return cli_telab;
	}

	public void setCli_telab(String cli_telab)
	{
		this.cli_telab = cli_telab;
	}

	public Integer getCli_zona()
	{
		return cli_zona;
	}

	public void setCli_zona(Integer cli_zona)
	{
		this.cli_zona = cli_zona;
	}
	/**
	 * The getters and setters for the collector and seller IDs, the collection address and the
	 * reference fields appear here, in a different order from the field list.
	 */
	public Integer getCli_cobrador()
	{
		return cli_cobrador;
	}
	public Integer getCli_vendedor()
	{
		return cli_vendedor;
	}
	public void setCli_cobrador(Integer cli_cobrador)
	{
		this.cli_cobrador = cli_cobrador;
	}
	public void setCli_vendedor(Integer cli_vendedor)
	{
		this.cli_vendedor = cli_vendedor;
	}
	public void setCli_dircobro(String cli_dircobro)
	{
		this.cli_dircobro = cli_dircobro;
	}
	public void setCli_empref1(String cli_empref1)
	{
		this.cli_empref1 = cli_empref1;
	}
	public void setCli_empref2(String cli_empref2)
	{
		this.cli_empref2 = cli_empref2;
	}
	public void setCli_nombref1(String cli_nombref1)
	{
		this.cli_nombref1 = cli_nombref1;
	}
	public void setCli_nombref2(String cli_nombref2)
	{
		this.cli_nombref2 = cli_nombref2;
	}
	public void setCli_telref1(String cli_telref1)
	{
		this.cli_telref1 = cli_telref1;
	}
	public void setCli_telref2(String cli_telref2)
	{
		this.cli_telref2 = cli_telref2;
	}
	public void setCli_dirref1(String cli_dirref1)
	{
		this.cli_dirref1 = cli_dirref1;
	}
	public void setCli_dirref2(String cli_dirref2)
	{
		this.cli_dirref2 = cli_dirref2;
	}
	public void setCli_dirref3(String cli_dirref3)
	{
		this.cli_dirref3 = cli_dirref3;
	}
	public void setCli_dirref4(String cli_dirref4)
	{
		this.cli_dirref4 = cli_dirref4;
	}
	public void setCli_empref3(String cli_empref3)
	{
		this.cli_empref3 = cli_empref3;
	}
	public void setCli_empref4(String cli_empref4)
	{
		this.cli_empref4 = cli_empref4;
	}
	public void setCli_nombref3(String cli_nombref3)
	{
		this.cli_nombref3 = cli_nombref3;
	}
	public void setCli_nombref4(String cli_nombref4)
	{
		this.cli_nombref4 = cli_nombref4;
	}
	public void setCli_telref3(String cli_telref3)
	{
		this.cli_telref3 = cli_telref3;
	}
	public void setCli_telref4(String cli_telref4)
	{
		this.cli_telref4 = cli_telref4;
	}
	public void setCli_profesion(String cli_profesion)
	{
		this.cli_profesion = cli_profesion;
	}
	public void setCli_apodo(String cli_apodo)
	{
		this.cli_apodo = cli_apodo;
	}
	/**
	 * Takes a primitive int, so unlike the other setters it cannot clear the field back to an
	 * unset state.
	 */
	public void setCli_tipopersona(int cli_tipopersona)
	{
		this.cli_tipopersona = cli_tipopersona;
	}
	
}
