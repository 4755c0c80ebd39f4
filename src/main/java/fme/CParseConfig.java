/*
 * read() fills the static map hconfig from the key=value resource on the classpath, starting from
 * a new empty map on each call so no key survives a reread. A missing resource or an I/O failure
 * surfaces as a RuntimeException.
 */
package fme;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Configuration of the call, read at start from the resource /fme/config.txt (UTF-8, key=value).
 */
public class CParseConfig {

	public static HashMap hconfig = new HashMap();

	static void read() {
		hconfig = new HashMap();
		InputStream in = CParseConfig.class.getResourceAsStream("/fme/config.txt");
		if (in == null)
			throw new RuntimeException("Ficheiro de configuração /fme/config.txt não encontrado");
		try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = br.readLine()) != null) {
				line = line.trim();
				// linhas em branco e comentarios
				if (line.length() == 0 || line.startsWith("#")) continue;
				int i = line.indexOf('=');
				if (i < 0) continue;
				// Only the first '=' splits the line, so a value may itself contain '='. A
				// repeated key keeps the value from its last line.
				hconfig.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
			}
		} catch (java.io.IOException e) {
			throw new RuntimeException("Erro ao ler a configuração: " + e.getMessage(), e);
		}
	}
}
