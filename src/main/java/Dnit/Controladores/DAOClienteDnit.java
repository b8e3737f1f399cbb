/*
 * Looks up one receptor record in the cliente_dnit table by its ruc column and copies that row's
 * columns into a ClienteDnitVO. The two overloads run the same query and the same mapping. The
 * first uses a Connection the caller owns and leaves it open. The second opens its own connection
 * through CadConexion.conectarBASE and closes it after the statement. Both turn any exception into
 * a null result, so null means failure, while a lookup that finds nothing still returns a VO that
 * was built but never filled.
 */
package Dnit.Controladores;

import RalteRel.ClienteDnitVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.CadConexion;

/**
 * Holds only static methods, so no instance is needed and calls share nothing but the database.
 */
public class DAOClienteDnit {
    
    /**
     * Uses the caller's connection and never closes it, so the caller keeps ownership of it. The
     * cedula argument is bound to the ruc parameter, so it matches the ruc column, not a separate
     * document number.
     */
    public static ClienteDnitVO buscaCliente_dnit(Connection con, String cedula) {
        
        try {
           

            String sql="select " +
                    "codigo, " +
                    "naturaleza_receptor, " +
                    "tipo_operacion, " +
                    "codigo_pais, " +
                    "descripcion_pais, " +
                    "nombre_receptor, " +
                    "tipo_contribuyente, " +
                    "ruc, " +
                    "dv, " +
                    "direccion, " +
                    "nro_casa, " +
                    "telefono, " +
                    "email, " +
                    "codigo_departamento, " +
                    "codigo_distrito, " +
                    "codigo_ciudad, " +
                    "descripcion_departamento, " +
                    "descripcion_distrito, " +
                    "descripcion_ciudad, " +
                    "tipo_documento, " +
                    "descripcion_tipo_doc, " +
                    "fecha_consulta_estado, " +
                    "estado from cliente_dnit " +
                    "where ruc=?";
        
            // Prints the SQL text with its ? placeholder, not the bound cedula value.
            System.out.println(sql);
            
            // Created before the query so that a ruc with no matching row still returns this
            // object, left as the VO constructor made it.
            ClienteDnitVO cliente_dnit = new ClienteDnitVO();
        
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();
        
            // Reads only the first row; if several rows share the ruc, the rest are ignored.
            if(rs.next()){
            
                cliente_dnit.setCodigo_cliente(rs.getString("codigo"));
                // JDBC getInt returns 0 for an SQL NULL, so this field cannot tell a missing value
                // from zero. The same holds for dv, nro_casa and the location codes.
                cliente_dnit.setNaturaleza_receptor(rs.getInt("naturaleza_receptor"));
                cliente_dnit.setTipo_operacion(rs.getInt("tipo_operacion"));
                cliente_dnit.setCodigo_pais(rs.getString("codigo_pais"));
                cliente_dnit.setDescripcion_pais(rs.getString("descripcion_pais"));
                cliente_dnit.setNombre_receptor(rs.getString("nombre_receptor"));
                cliente_dnit.setTipo_contribuyente(rs.getInt("tipo_contribuyente"));
                cliente_dnit.setRuc(rs.getString("ruc"));
                // The ruc column fills both the ruc and the document-number fields, so after a
                // match the two hold the same value.
                cliente_dnit.setNumero_documento(rs.getString("ruc"));
                cliente_dnit.setDigito_verificador(rs.getInt("dv"));
                cliente_dnit.setDireccion(rs.getString("direccion"));
                cliente_dnit.setNumero_casa(rs.getInt("nro_casa"));
                cliente_dnit.setTelefono(rs.getString("telefono"));
                cliente_dnit.setEmail(rs.getString("email"));
                cliente_dnit.setCodigo_departamento(rs.getInt("codigo_departamento"));                
                cliente_dnit.setCodigo_distrito(rs.getInt("codigo_distrito"));                
                cliente_dnit.setCodigo_ciudad(rs.getInt("codigo_ciudad"));
                cliente_dnit.setDescripcion_departamento(rs.getString("descripcion_departamento"));
                cliente_dnit.setDescripcion_distrito(rs.getString("descripcion_distrito"));
                cliente_dnit.setDescripcion_ciudad(rs.getString("descripcion_ciudad"));
                cliente_dnit.setTipo_documento(rs.getInt("tipo_documento"));
                cliente_dnit.setDescripcion_tipo_doc(rs.getString("descripcion_tipo_doc"));
                cliente_dnit.setFecha_consulta_estado(rs.getString("fecha_consulta_estado"));
                cliente_dnit.setEstado(rs.getString("estado"));
                
            }
            
            rs.close();
            ps.close();
            
            return cliente_dnit;
        } catch (Exception e) {
            // Any failure, whether from prepare, bind or query, is swallowed here, so callers must
            // check for null before using the result.
            return null;
        }
    }


    /**
     * Same query and column mapping as the overload above, but it opens its own connection and
     * closes it before returning, so each call costs a new connection.
     */
    public static ClienteDnitVO buscaCliente_dnit(String cedula) {
        
        try {

            Connection con = CadConexion.conectarBASE();

            String sql="select " +
                    "codigo, " +
                    "naturaleza_receptor, " +
                    "tipo_operacion, " +
                    "codigo_pais, " +
                    "descripcion_pais, " +
                    "nombre_receptor, " +
                    "tipo_contribuyente, " +
                    "ruc, " +
                    "dv, " +
                    "direccion, " +
                    "nro_casa, " +
                    "telefono, " +
                    "email, " +
                    "codigo_departamento, " +
                    "codigo_distrito, " +
                    "codigo_ciudad, " +
                    "descripcion_departamento, " +
                    "descripcion_distrito, " +
                    "descripcion_ciudad, " +
                    "tipo_documento, " +
                    "descripcion_tipo_doc, " +
                    "fecha_consulta_estado, " +
                    "estado from cliente_dnit " +
                    "where ruc=?";
        
            // Prints the placeholder SQL, not the cedula.
            System.out.println(sql);
            
            ClienteDnitVO cliente_dnit = new ClienteDnitVO();
        
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();
        
            // With no matching row the VO is returned unfilled, as in the other overload.
            if(rs.next()){
            
                cliente_dnit.setCodigo_cliente(rs.getString("codigo"));
                cliente_dnit.setNaturaleza_receptor(rs.getInt("naturaleza_receptor"));
                cliente_dnit.setTipo_operacion(rs.getInt("tipo_operacion"));
                cliente_dnit.setCodigo_pais(rs.getString("codigo_pais"));
                cliente_dnit.setDescripcion_pais(rs.getString("descripcion_pais"));
                cliente_dnit.setNombre_receptor(rs.getString("nombre_receptor"));
                cliente_dnit.setTipo_contribuyente(rs.getInt("tipo_contribuyente"));
                cliente_dnit.setRuc(rs.getString("ruc"));
                cliente_dnit.setNumero_documento(rs.getString("ruc"));
                cliente_dnit.setDigito_verificador(rs.getInt("dv"));
                cliente_dnit.setDireccion(rs.getString("direccion"));
                cliente_dnit.setNumero_casa(rs.getInt("nro_casa"));
                cliente_dnit.setTelefono(rs.getString("telefono"));
                cliente_dnit.setEmail(rs.getString("email"));
                cliente_dnit.setCodigo_departamento(rs.getInt("codigo_departamento"));                
                cliente_dnit.setCodigo_distrito(rs.getInt("codigo_distrito"));                
                cliente_dnit.setCodigo_ciudad(rs.getInt("codigo_ciudad"));
                cliente_dnit.setDescripcion_departamento(rs.getString("descripcion_departamento"));
                cliente_dnit.setDescripcion_distrito(rs.getString("descripcion_distrito"));
                cliente_dnit.setDescripcion_ciudad(rs.getString("descripcion_ciudad"));
                cliente_dnit.setTipo_documento(rs.getInt("tipo_documento"));
                cliente_dnit.setDescripcion_tipo_doc(rs.getString("descripcion_tipo_doc"));
                cliente_dnit.setFecha_consulta_estado(rs.getString("fecha_consulta_estado"));
                cliente_dnit.setEstado(rs.getString("estado"));
                
            }
            
            rs.close();
            ps.close();
            // Closed last, after the result set and statement that were created from it.
            con.close();
            
            return cliente_dnit;
        } catch (Exception e) {
            return null;
        }
    }
    


}
