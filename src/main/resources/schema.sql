-- Schema of the library database. The models read the columns by position, so their order matters.
DROP TABLE IF EXISTS book, author, publisher, user;

CREATE TABLE author (
    id INT AUTO_INCREMENT PRIMARY KEY,
    firstName VARCHAR(255),
    lastName VARCHAR(255)
);

CREATE TABLE publisher (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    companyName VARCHAR(255),
    address VARCHAR(255),
    city VARCHAR(255),
    zipCode VARCHAR(255),
    tel VARCHAR(255)
);

CREATE TABLE book (
    id INT AUTO_INCREMENT PRIMARY KEY,
    idAuthor INT,
    idPublisher INT,
    title VARCHAR(255),
    isbn13 VARCHAR(255),
    publishedAt VARCHAR(255),
    resume TEXT,
    imgName VARCHAR(255),
    createdAt DATE
);

CREATE TABLE user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    email VARCHAR(255),
    password VARCHAR(255) COLLATE utf8mb4_bin,
    firstName VARCHAR(255),
    lastName VARCHAR(255),
    address VARCHAR(255),
    city VARCHAR(255),
    zipCode VARCHAR(255)
);

INSERT INTO user (email, password, firstName, lastName, address, city, zipCode)
VALUES ('admin@valneza.fr', 'admin', 'Admin', 'ValneZa', '1 rue de la Paix', 'Paris', '75002');
